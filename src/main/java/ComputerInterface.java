import javax.swing.JTextArea;

/**
 * What a simulated computer offers: its clearing, memory, register and flag lookup, output state
 * and instruction set listing.
 */
public interface ComputerInterface{
	public void clearComputer();
	public void normalize(JTextArea jta);
	public RegisterFunctions getRegisterByName(String name);
	public int readMemory(int location);
	public boolean writeMemory(int location, int value);
	public void setNewOutput(boolean x);
	public boolean hasNewOutput();
	public String toStringInstructionSet();
}//end interface
