import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;

/**
 * Window for one simulated computer: its memories, a default accumulator instruction set and its
 * assembler panel.
 */
public class ComputerSimulatorFrame extends JFrame{

	static final long serialVersionUID = 1L;
	static final int MEMORY_SIZE=256;					//registers are 8 bits
	static final String[][] DEFAULT_INSTRUCTIONS={
			{"name HLT","opcode 0"},
			{"name LDA","opcode 1","operands 1"},
			{"name STA","opcode 2","operands 1"},
			{"name ADD","opcode 3","operands 1"},
			{"name SUB","opcode 4","operands 1"},
			{"name JMP","opcode 5","operands 1"},
			{"name JZ","opcode 6","operands 1"},
			{"name IN","opcode 7"},
			{"name OUT","opcode 8"}};

	Computer computer=new Computer();
	AssemblerPanel assemblerPanel;

	public ComputerSimulatorFrame(){
		computer.clearComputer();
		computer.ram=new Memory(MEMORY_SIZE);
		computer.iram=new Memory(MEMORY_SIZE);
		computer.cram=new Memory(MEMORY_SIZE);
		for(String[] spec:DEFAULT_INSTRUCTIONS){
			computer.instructionSet.add(new Instruction(spec));
		}
		assemblerPanel=new AssemblerPanel(computer.asm);
		this.add(assemblerPanel);

		JMenu help=new JMenu("Help");
		JMenuItem about=new JMenuItem("About");
		about.addActionListener(e->JOptionPane.showMessageDialog(this,ComputerSimulator.aboutMessage));
		help.add(about);
		JMenuBar menuBar=new JMenuBar();
		menuBar.add(help);
		this.setJMenuBar(menuBar);

		this.setTitle("Computer Simulator "+ComputerSimulator.version);
		// Closing one simulator leaves the launcher and the other simulators open.
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		this.setSize(800,700);
		this.setVisible(true);
	}//end constructor

}//end class
