/**
 * A named register built from "key value" spec lines ("name X", "size N"); its value is kept to its
 * size in bits.
 */
public class Register implements RegisterFunctions{

	String name;
	int size;
	int value=0;
	boolean binary=true;					//toString shows the value in binary, else in decimal

	public Register(String[] spec){
		name=specValue(spec,"name","");
		size=Integer.parseInt(specValue(spec,"size","8"));
	}//end constructor

	//returns the value of the spec line that starts with key, or otherwise when there is none
	static String specValue(String[] spec,String key,String otherwise){
		for(String line:spec){
			if(line.startsWith(key+" "))return line.substring(key.length()+1).trim();
		}
		return otherwise;
	}//end specValue()

	public String getName(){
		return name;
	}//end getName()

	public int getValue(){
		return value;
	}//end getValue()

	public void setValue(int v){
		value=v&((1<<size)-1);
	}//end setValue()

	public void displayBinary(boolean b){
		binary=b;
	}//end displayBinary()

	public String toString(){
		if(!binary)return name+" "+value;
		String bits=Integer.toBinaryString(value);
		return name+" "+"0".repeat(size-bits.length())+bits;
	}//end toString()

}//end class
