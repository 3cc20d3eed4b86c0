/**
 * One instruction of a computer's instruction set, built from "key value" spec lines ("name X",
 * "opcode N", "operands K"; K is 0 when absent).
 */
public class Instruction{

	String name;
	int opcode;
	int operands;

	public Instruction(String[] spec){
		name=Register.specValue(spec,"name","");
		opcode=Integer.parseInt(Register.specValue(spec,"opcode","0"));
		operands=Integer.parseInt(Register.specValue(spec,"operands","0"));
	}//end constructor

	public String toString(){
		return "name "+name+" opcode "+opcode+" operands "+operands;
	}//end toString()

}//end class
