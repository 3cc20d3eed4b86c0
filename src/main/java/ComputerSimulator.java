/*
 * Starts the program with a launcher window. A modal notice dialog comes first, so the constructor
 * waits until it is dismissed before the launcher appears. The launcher holds one button, and each
 * press opens another ComputerSimulatorFrame, so several simulators can run at once.
 */
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;

//********************************************************************************
public class ComputerSimulator extends JFrame{

	static final long serialVersionUID = 123L;              //version number for Serializable class

	static final int versionA=1;
	static final int versionB=1;
	static final int versionC=18;
	/**
	 * Joins the three version numbers with dots for the notice and the button label.
	 */
	static final String version=""+versionA+"."+versionB+"."+versionC;
	static final String copyrightNotice=
			"Program Copyright 2009-2019 by Jordan Avery"+String.format("\n Version: %s",version);
	static final String aboutMessage="Computer Simulator\n"+copyrightNotice;

	//**********************************************************************************
	//**********************************************************************************
	//**********************************************************************************
	public static void main(String[] args){
		new ComputerSimulator();
	}

	//**********************************************************************************
	//**********************************************************************************
	//**********************************************************************************
	public ComputerSimulator(){
		JOptionPane.showMessageDialog(null, copyrightNotice);
		JButton jbN = new JButton("New Computer Simulator "+version);
		this.add(jbN);
		jbN.addActionListener(e->  new ComputerSimulatorFrame() );
		this.setTitle("Jordan's Computer Simulator");
		// Closing the launcher ends the whole program, including any simulator frames it opened.
		this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		this.setLocation(100, 100);
		this.pack();
		this.setVisible(true);
	}//end constructor





}//end class
