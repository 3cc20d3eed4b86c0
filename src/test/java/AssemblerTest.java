/*
 * Runs the assembler of a fresh Computer that holds the simulator's default instruction set, then
 * checks the machine code text, the symbol table, the messages and the success flag. Each test
 * gets a new computer, so no labels or messages carry over between tests.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The assembler's rules and error paths, on a computer with the simulator's default instruction
 * set.
 */
class AssemblerTest{

	Assembler asm;

	@BeforeEach
	void computer(){
		Computer computer=new Computer();
		for(String[] spec:ComputerSimulatorFrame.DEFAULT_INSTRUCTIONS){
			computer.instructionSet.add(new Instruction(spec));
		}
		asm=computer.asm;
	}

	@Test
	void labelsTakeTheLocationOfTheirLineAndNumbersStandAsWritten(){
		// Trace: the comment line and "loop:" hold no code, so loop is 0. SUB 1 takes locations 0
		// and 1, JZ takes 2, JMP takes 4, and end is 6. 200 is written as C8, and the trailing
		// newline gives an empty last line.
		String code=asm.assemble("; counts down\nloop:\n  SUB 1 ;one\n  JZ end\n  JMP loop\nend: STA 200\n");
		assertEquals("\n\n00: 04 01\n02: 06 06\n04: 05 00\n06: 02 C8\n",code);
		assertEquals(Map.of("loop",0,"end",6),asm.symbols);
		assertTrue(asm.successfulFlag);
	}

	@Test
	void eachFaultNamesItsLineAndFailsTheAssembly(){
		String code=asm.assemble("a: HLT\nLDA\nPUSH 1\nJMP nowhere\na: OUT");
		assertEquals(5,code.split("\n",-1).length);
		assertEquals("line 5: label a defined twice\n"
				+"line 2: LDA takes 1 operand(s), not 0\n"
				+"line 3: unknown instruction PUSH\n"
				+"line 4: undefined label nowhere\n"
				+"Assembly failed",asm.getMessages());
		assertFalse(asm.successfulFlag);

		// A second run clears the earlier symbols and messages.
		asm.assemble("HLT");
		assertEquals("Assembled with no errors",asm.getMessages());
		assertTrue(asm.symbols.isEmpty());
		assertTrue(asm.successfulFlag);
	}

}
