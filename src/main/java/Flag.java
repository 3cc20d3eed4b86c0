/**
 * A one-bit register, built from "name X".
 */
public class Flag extends Register{

	public Flag(String[] spec){
		super(spec);
		size=1;
	}//end constructor

}//end class
