import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Two-pass assembler over a computer's instruction set. A source line is
 * "[label:] [name operand ...] [;comment]"; an operand is a number or a label. Pass one gives each
 * label its location, pass two writes one line of machine code for each source line.
 */
public class Assembler{

	ArrayList<Instruction> instructionSet=new ArrayList<Instruction>();
	TreeMap<String,Integer> symbols=new TreeMap<String,Integer>();	//label to location
	boolean successfulFlag=false;
	StringBuffer messages=new StringBuffer();

	public void clear(){
		symbols.clear();
		messages.setLength(0);
	}//end clear()

	public String getMessages(){
		return messages.toString();
	}//end getMessages()

	void error(int line,String message){
		messages.append("line "+(line+1)+": "+message+"\n");
	}//end error()

	//returns the machine code, one line for each source line, blank where the line has no code
	public String assemble(String source){
		clear();
		String[] lines=source.split("\n",-1);
		String[][] words=new String[lines.length][];
		int location=0;
		for(int i=0;i<lines.length;i++){				//pass one: labels
			String line=lines[i].split(";",2)[0];
			int colon=line.indexOf(':');
			if(colon>=0){
				String label=line.substring(0,colon).trim();
				if(symbols.containsKey(label))error(i,"label "+label+" defined twice");
				else symbols.put(label,location);
				line=line.substring(colon+1);
			}
			line=line.trim();
			words[i]=line.isEmpty()?new String[0]:line.split("[\\s,]+");
			location+=words[i].length;					//1 + operands words
		}
		String[] code=new String[lines.length];
		location=0;
		for(int i=0;i<lines.length;i++){				//pass two: code
			code[i]="";
			if(words[i].length==0)continue;
			Instruction ins=null;
			for(Instruction in:instructionSet){
				if(in.name.equals(words[i][0]))ins=in;
			}
			if(ins==null){
				error(i,"unknown instruction "+words[i][0]);
			}else if(words[i].length-1!=ins.operands){
				error(i,ins.name+" takes "+ins.operands+" operand(s), not "+(words[i].length-1));
			}else{
				StringBuffer sb=new StringBuffer(String.format("%02X: %02X",location,ins.opcode));
				for(int j=1;j<words[i].length;j++){
					Integer value=symbols.get(words[i][j]);
					if(value==null&&words[i][j].matches("\\d+"))value=Integer.parseInt(words[i][j]);
					if(value==null)error(i,"undefined label "+words[i][j]);
					else sb.append(String.format(" %02X",value));
				}
				code[i]=sb.toString();
			}
			location+=words[i].length;
		}
		successfulFlag=messages.length()==0;
		messages.append(successfulFlag?"Assembled with no errors":"Assembly failed");
		return String.join("\n",code);
	}//end assemble()

	//lists the instruction set and the symbol table
	public String toString(){
		StringBuffer sb=new StringBuffer("Instruction set:\n");
		for(Instruction i:instructionSet){
			sb.append(i+"\n");
		}
		sb.append("Symbols:\n");
		for(String s:symbols.keySet()){
			sb.append(String.format("%02X %s\n",symbols.get(s),s));
		}
		return sb.toString();
	}//end toString()

}//end class
