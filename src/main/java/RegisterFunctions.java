/**
 * What registers and flags share: a name and a value that can be read and set.
 */
public interface RegisterFunctions{
	public String getName();
	public int getValue();
	public void setValue(int value);
}//end interface
