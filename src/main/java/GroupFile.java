import java.util.ArrayList;

/**
 * A named list of registers or flags.
 */
public class GroupFile<T extends RegisterFunctions> extends ArrayList<T>{
	static final long serialVersionUID = 1L;

	String name;

	public GroupFile(String name){
		this.name=name;
	}//end constructor

}//end class
