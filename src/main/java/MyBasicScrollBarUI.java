import java.awt.Color;

import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * A scroll bar look whose knob colour can be changed.
 */
public class MyBasicScrollBarUI extends BasicScrollBarUI{

	//sets the knob colour; the UI must be installed on its scroll bar first
	public void setColor(Color c){
		thumbColor=c;
		scrollbar.repaint();
	}//end setColor()

}//end class
