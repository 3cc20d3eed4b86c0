/*
 * Builds the assembler's window: a toolbar with Assemble and Dump buttons over machine code
 * (left), source code (right) and a messages pane below. Assemble sends the whole source text to
 * the Assembler, shows the returned machine text, reports messages and embeds a sortable symbol
 * table in the messages pane. It then gives the machine scroll bar the source scroll bar's model
 * so both panes scroll together. Any key release in the source restores the machine bar's saved
 * model and turns the machine side yellow again.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BoundedRangeModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.ScrollPaneConstants;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class AssemblerPanel extends JPanel implements ActionListener, KeyListener{
static final long serialVersionUID = 3800099848963174524L;

/**
 * Divider positions in pixels used by resetDisplayAreas(): displayTopDiv splits machine from
 * source, displayDiv splits that pair from the messages pane.
 */
int displayTopDiv=100;
int displayDiv=500;

Assembler asm;

JTextArea codeTA=new JTextArea();						//CodeArea
JTextArea machineTA=new JTextArea();						//RightArea
JTextPane jepMessages =new JTextPane();

/**
 * Installed on codeTA in the constructor; dump() removes all of its highlights.
 */
Highlighter hilit;
/**
 * Painters in red, light red, light green and light blue; only the first two are used, in
 * highlightCode.
 */
Highlighter.HighlightPainter painterRed;
Highlighter.HighlightPainter painterChng;
Highlighter.HighlightPainter painterPrev;
Highlighter.HighlightPainter painterNext;

JLabel codeL=new JLabel("Source Code");
JLabel machineL=new JLabel ("Machine Code");
JLabel messagesL=new JLabel ("Assembler Messages");

JButton jbAssemble=new JButton("Assemble");
JButton jbDump=new JButton("Dump");

JPanel codeP=new JPanel();			//Program Code panel
JPanel machineP=new JPanel();		//Machine Code panel
JPanel messagesP=new JPanel();		//Messagees Panel

JToolBar controlPanel=new JToolBar();

JScrollPane codeSP;					//all 3 scrollpanes
JScrollPane machineSP;
/**
 * The machine scroll bar's own model, saved in the constructor so keyReleased can put it back
 * after assemble() swaps in the source bar's model.
 */
BoundedRangeModel brmMachineSP;
MyBasicScrollBarUI mbsbMachineKnob=new MyBasicScrollBarUI();	//makes different color SB knobs
MyBasicScrollBarUI mbsbCodeKnob=new MyBasicScrollBarUI();
MyBasicScrollBarUI mbsbMessageKnob=new MyBasicScrollBarUI();
JScrollPane messagesSP;

JSplitPane displayTop;
JSplitPane display;

//****************************************
//****************************************
//********* CONSTRUCTOR
//****************************************
//****************************************
public AssemblerPanel(Assembler asmp){
	// May be null; assemble() checks for that before use.
	asm=asmp;
	
	this.setBackground(Color.green);
	this.setLayout(new BorderLayout());

	codeSP=new JScrollPane(codeTA);				//Bottom panel has 3 panels divided by a JSplitPane
	machineSP=new JScrollPane(machineTA);
	
	codeSP.getVerticalScrollBar().setUI(mbsbCodeKnob);
	mbsbCodeKnob.setColor(Color.green);
	machineSP.getVerticalScrollBar().setUI(mbsbMachineKnob);
	mbsbMachineKnob.setColor(Color.yellow);
	// Captured before any model swap, so this is the machine pane's original model.
	brmMachineSP=machineSP.getVerticalScrollBar().getModel();
	codeSP.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
	machineSP.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

	messagesSP=new JScrollPane(jepMessages);
	messagesSP.getVerticalScrollBar().setUI(mbsbMessageKnob);
	mbsbMessageKnob.setColor(Color.yellow);

	codeP.setLayout(new BorderLayout());
	machineP.setLayout(new BorderLayout());
	messagesP.setLayout(new BorderLayout());

	codeP.add(codeL,BorderLayout.NORTH);
	codeP.add(codeSP,BorderLayout.CENTER);
	machineP.add(machineL,BorderLayout.NORTH);
	machineP.add(machineSP,BorderLayout.CENTER);
	messagesP.add(messagesL,BorderLayout.NORTH);
	messagesP.add(messagesSP,BorderLayout.CENTER);
		
	displayTop=new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,machineP,codeP);
	// The machine/source pair sits above the messages; one-touch arrows let either side be
	// collapsed.
	display=new JSplitPane(JSplitPane.VERTICAL_SPLIT,displayTop,messagesP);
	display.setOneTouchExpandable(true);
	
	codeTA.setFont(new Font("Monospaced",Font.PLAIN,12));
	machineTA.setFont(new Font("Monospaced",Font.PLAIN,12));
	jepMessages.setFont(new Font("Monospaced",Font.PLAIN,12));
	
	codeTA.setText("");
	machineTA.setText("");	
	// Yellow marks machine text that is not in step with the source; assemble() turns it white and
	// keyReleased turns it yellow again.
	machineTA.setBackground(Color.yellow);
	
	jepMessages.setText("");
	
	hilit=new DefaultHighlighter();
	painterRed = new DefaultHighlighter.DefaultHighlightPainter(Color.red);
	painterChng = new DefaultHighlighter.DefaultHighlightPainter(new Color(255,170,170));
	painterPrev = new DefaultHighlighter.DefaultHighlightPainter(new Color(170,255,170));
	painterNext = new DefaultHighlighter.DefaultHighlightPainter(new Color(170,170,255));
	
	codeTA.setHighlighter(hilit);
		
	jbAssemble.setBackground(Color.cyan);
	jbAssemble.addActionListener(this);
	jbDump.addActionListener(this);
	// Listening on the source area lets any edit mark the machine code as stale.
	codeTA.addKeyListener(this);
	
	controlPanel.add(jbAssemble);
	controlPanel.add(jbDump);
	this.add(controlPanel,BorderLayout.NORTH);
	
	this.add(display);

	// Applies the default dividers, 100 and 500 pixels.
	resetDisplayAreas();
	
}//end constructor(1)

//****************************************
//****************************************
//********* resetDisplayAreas()
//****************************************
//****************************************
	public void resetDisplayAreas(int x,int y){
		displayTop.setDividerLocation(x);
		display.setDividerLocation(y);
	}
	public void resetDisplayAreas(){
		resetDisplayAreas(displayTopDiv,displayDiv);
}//end resetDisplayAreas()


//****************************************
//****************************************
//********* dump
//****************************************
//****************************************
	public void setAssembler(Assembler asmp){
		asm=asmp;
	}
	public void dump(){
		// Replaces all message text with the assembler's own string form.
		jepMessages.setText(asm.toString());
		hilit.removeAllHighlights();
	}//end dump()





//****************************************
//****************************************
//********* assemble
//****************************************
//****************************************
	public void assemble(){
		// Without an assembler only a message is shown and the scroll bars and colours stay
		// unchanged.
		if(asm==null){
			jepMessages.setText("No assembler specified");
			return;
		}
		
		try{

			// Caret goes to 0 so the machine pane starts at its first line.
			machineTA.setText(asm.assemble(codeTA.getText()));
			machineTA.setCaretPosition(0);
			// The messages knob shows the result: green on success, red otherwise.
			if(asm.successfulFlag){
				mbsbMessageKnob.setColor(Color.green);
			}else{
				mbsbMessageKnob.setColor(Color.red);
			}
			jepMessages.setText("Assembling ...\n"+asm.getMessages()+"\n");
			// Each symbol becomes a row with its mapped value in column 0 and its name in column
			// 1; row order follows the map's key order until the user clicks a header.
			Object[] symst=asm.symbols.keySet().toArray();
			Object[][] syms =new Object[symst.length][2];
			for(int i=0;i<syms.length;i++){
				syms[i][1]=symst[i];
				syms[i][0]=asm.symbols.get(symst[i]);
			}
			JTable jt=new JTable(syms,new Object[]{"Location","Symbol"});
			jt.setAutoCreateRowSorter(true);
			JScrollPane jspTable=new JScrollPane(jt);
			// Keeps the embedded table about 90 pixels tall inside the messages text.
			jt.setPreferredScrollableViewportSize(new Dimension(10,90));

			StyledDocument doc=jepMessages.getStyledDocument();
			Style style=doc.addStyle("StyleName", null);
			StyleConstants.setComponent(style, jspTable);
			// The style carries the table's scroll pane, so the text pane draws that component at
			// the end of the messages in place of the inserted string.
			doc.insertString(doc.getLength(), "ignored text", style);
			
		}catch(BadLocationException e){}
		// Runs after the try block whether or not insertString failed; sharing one model makes
		// both panes scroll as one, so each source line stays beside its machine line.
		machineSP.getVerticalScrollBar().setModel(codeSP.getVerticalScrollBar().getModel());
		mbsbMachineKnob.setColor(Color.green);
		machineTA.setBackground(Color.white);
	}//end assemble()

//=================================================================================

//****************************************
//****************************************
//********* highlightCode
//****************************************
//****************************************
	public void highlightCode(int loc,Object h,Highlighter hilit,Highlighter.HighlightPainter hp){
		try{
			// The hilit parameter shadows the field, so these fixed ranges go to whichever
			// highlighter is passed in.
			hilit.addHighlight(10, 20, painterRed);
			hilit.addHighlight(40, 60, painterChng);
			
		}catch(BadLocationException e){
			System.out.println("Assembler.assemble execption: BadLocation");
		}
		
	}//end highlightCode

//****************************************
//****************************************
//********* actionPerformed
//****************************************
//****************************************
	public void actionPerformed (ActionEvent e){
	    // Each source is checked separately; only one matches a given event.
	    if(e.getSource()==jbDump){dump();}
	    if(e.getSource()==jbAssemble){assemble();}
	}//end actionPerformed

//****************************************
//****************************************
//********* keyPressed
//****************************************
//****************************************
	public void keyPressed  (KeyEvent e) {}//end keyPressed()
	
//****************************************
//****************************************
//********* keyTyped
//****************************************
//****************************************
	public void keyTyped (KeyEvent e){}//end keyTyped

//****************************************
//****************************************
//********* keyReleased
//****************************************
//****************************************
	public void keyReleased(KeyEvent e){
		// Any released key, arrows included, unlinks the machine pane from the source scrolling
		// and marks its output stale.
		machineSP.getVerticalScrollBar().setModel(brmMachineSP);
		machineTA.setBackground(Color.yellow);
		mbsbMachineKnob.setColor(Color.yellow);
	}//end keyReleased

}//end class
//**********************************************************************************
//**********************************************************************************
//**********************************************************************************
