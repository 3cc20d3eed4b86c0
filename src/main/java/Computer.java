import java.util.ArrayList;

import javax.swing.JTextArea;

	/**
	 * Holds the memories, register and flag files, instruction set and assembler for one simulated
	 * computer.
	 */
	class Computer implements ComputerInterface{
		
		static final String R_SIM_IN="SimulatorInput";
		static final String R_SIM_OUT="SimulatorOutput";
		static final String F_SIM_IN="SimulatorHasInput";

		Memory ram;								//memory, accessed like lookup tables
		Memory cram;							//controllable memory, like textarea memory, displays programs
		Memory iram;							//instruction memory
		boolean newInput=false;				//true if newInput has been entered to the computer
		boolean newOutput=false;				//true if CPU has a new command for the output data
		Register output=new Register(new String[]{"name "+R_SIM_OUT,"size 8"});
		Register input=new Register(new String[]{"name "+R_SIM_IN,"size 8"});
		Flag hasInput=new Flag(new String[]{"name "+F_SIM_IN});
		GroupFile<Register> registerFile=new GroupFile<Register>("Registers");
		GroupFile<Flag> flagFile=new GroupFile<Flag>("Flags");
		ArrayList<Instruction> instructionSet=new ArrayList<Instruction>();
		Assembler asm=new Assembler();
		

		public Computer(){
			asm.instructionSet=instructionSet;
			output.displayBinary(false);
			input.displayBinary(false);
			hasInput.displayBinary(false);
		}//end constructor	
		
		public void clearComputer(){
			cram=null;
			iram=null;
			ram=null;
			// After each clear the I/O registers and the input flag are added back first, so they
			// are always present and ahead of any later entries.
			registerFile.clear();
			registerFile.add(output);
			registerFile.add(input);
			flagFile.clear();
			flagFile.add(hasInput);
			instructionSet.clear();
			asm.clear();
		}//end clearComputer()

		//NORMALIZE
		public void normalize(JTextArea jta){
			// Memories that are not loaded are skipped.
			if(cram!=null)cram.setColumns(8,jta);
			if(iram!=null)iram.setColumns(8,jta);
		}//end normalize()

		public RegisterFunctions getRegisterByName(String name){
			// Registers are searched before flags, so a register shadows a flag of the same name.
			// Returns null when neither has the name.
			for(RegisterFunctions r:registerFile){
				if(r.getName().equals(name)){
					return r;
				}
			}
			for(RegisterFunctions r:flagFile){
				if(r.getName().equals(name)){
					return r;
				}
			}
			return null;
		}//end getRegisterByName()

		
		//returns int value from memory location
		public int readMemory(int location){
			// ram is null after clearComputer until it is set again; reading or writing before
			// then throws NullPointerException.
			return ram.getMemory(location);
		}

		//set memory value
		public boolean writeMemory(int location, int value){
			return ram.setMemory(location,value);
		}//end writeMemory()

		//marks whether the CPU has new output pending
		public void setNewOutput(boolean x){
			newOutput=x;
		}//end setNewOutput()
		
		public boolean hasNewOutput(){
			return newOutput;
		}//end hasNewOutput()
		
		public String toStringInstructionSet(){
			StringBuffer sb=new StringBuffer();
			for(Instruction i:instructionSet){
				sb.append(i+"\n");
			}
			return sb.toString();
		}//end toStringInstructionSet()

	}//end Computer class
