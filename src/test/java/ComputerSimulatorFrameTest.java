/*
 * Drives one simulator window built on the Swing event thread: assembling, dumping and editing in
 * its assembler panel, and the computer's memory, register, output and clearing calls. Each test
 * opens a new frame and disposes of it afterwards. Subclasses of the knob look are installed on
 * the panel's two scroll bars, so the tests can read back the colours the panel sets.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * One simulator window as a user drives it: assemble, dump and edit in its assembler panel, and
 * the calls its computer offers.
 */
class ComputerSimulatorFrameTest{

	/** Reads back the colour that setColor gives the knob. */
	static class Knob extends MyBasicScrollBarUI{
		/**
		 * thumbColor is protected in BasicScrollBarUI, so this subclass exposes it.
		 */
		Color color(){
			return thumbColor;
		}
	}

	ComputerSimulatorFrame frame;
	AssemblerPanel panel;
	Knob messageKnob=new Knob();
	Knob machineKnob=new Knob();

	@BeforeEach
	void open() throws Exception{
		SwingUtilities.invokeAndWait(()->{
			frame=new ComputerSimulatorFrame();
			panel=frame.assemblerPanel;
			// setUI installs the knob before the panel is given it, because setColor repaints the
			// knob's scroll bar.
			panel.messagesSP.getVerticalScrollBar().setUI(messageKnob);
			panel.mbsbMessageKnob=messageKnob;
			panel.machineSP.getVerticalScrollBar().setUI(machineKnob);
			panel.mbsbMachineKnob=machineKnob;
		});
	}

	@AfterEach
	void close(){
		frame.dispose();
	}

	@Test
	void assembleShowsCodeMessagesAndSymbolsThenDumpAndEdit(){
		// Trace: start is 0. LDA value takes 0 and 1, JZ takes 2 and 3, the blank line takes
		// nothing, value is 4 (OUT) and done is 5 (HLT).
		panel.codeTA.setText("start: LDA value\n\tJZ done ; forward\n\nvalue: OUT\ndone: HLT");
		panel.jbAssemble.doClick();
		assertEquals("00: 01 04\n02: 06 05\n\n04: 08\n05: 00",panel.machineTA.getText());
		assertTrue(panel.jepMessages.getText().startsWith("Assembling ...\nAssembled with no errors"));
		assertEquals(Color.green,messageKnob.color());
		assertEquals(Color.green,machineKnob.color());
		assertEquals(Color.white,panel.machineTA.getBackground());
		// After a clean assembly, the code and machine panes scroll together on one model.
		assertSame(panel.codeSP.getVerticalScrollBar().getModel(),panel.machineSP.getVerticalScrollBar().getModel());
		StyledDocument doc=panel.jepMessages.getStyledDocument();
		// The symbol table is a JTable inside a scroll pane, embedded as a component on the last
		// character of the message pane.
		JScrollPane tablePane=(JScrollPane)StyleConstants.getComponent(doc.getCharacterElement(doc.getLength()-1).getAttributes());
		JTable table=(JTable)tablePane.getViewport().getView();
		// Rows come in label order, with the location in the first column.
		assertEquals(List.of(5,"done",0,"start",4,"value"),List.of(table.getValueAt(0,0),table.getValueAt(0,1),
				table.getValueAt(1,0),table.getValueAt(1,1),table.getValueAt(2,0),table.getValueAt(2,1)));

		panel.jbDump.doClick();
		assertTrue(panel.jepMessages.getText().contains("name JZ opcode 6 operands 1\n"));
		// The dump appends the assembler's listing, with each symbol location in hex.
		assertTrue(panel.jepMessages.getText().endsWith("Symbols:\n05 done\n00 start\n04 value\n"));

		// Any key released in the code area marks the machine code as stale: yellow, and scrolling
		// on its own model again.
		KeyEvent typed=new KeyEvent(panel.codeTA,KeyEvent.KEY_RELEASED,0,0,KeyEvent.VK_A,'a');
		for(KeyListener l:panel.codeTA.getKeyListeners())l.keyReleased(typed);
		assertEquals(Color.yellow,panel.machineTA.getBackground());
		assertEquals(Color.yellow,machineKnob.color());
		assertSame(panel.brmMachineSP,panel.machineSP.getVerticalScrollBar().getModel());
	}

	@Test
	void unknownInstructionTurnsTheMessageKnobRed(){
		panel.codeTA.setText("HLT\nJUMP 0");
		panel.jbAssemble.doClick();
		assertTrue(panel.jepMessages.getText().contains("line 2: unknown instruction JUMP"));
		assertEquals(Color.red,messageKnob.color());
	}

	@Test
	void computerCalls(){
		Computer computer=frame.computer;
		assertSame(computer.output,computer.getRegisterByName("SimulatorOutput"));
		assertSame(computer.hasInput,computer.getRegisterByName("SimulatorHasInput"));
		assertNull(computer.getRegisterByName("Accumulator"));
		Register shadow=new Register(new String[]{"name SimulatorHasInput","size 8"});
		computer.registerFile.add(shadow);
		// A register in the register file is returned ahead of the flag of the same name.
		assertSame(shadow,computer.getRegisterByName("SimulatorHasInput"));

		// 255 is the last of 256 locations, and both ends out of range are refused.
		assertTrue(computer.writeMemory(255,7));
		assertEquals(7,computer.readMemory(255));
		assertFalse(computer.writeMemory(256,1));
		assertFalse(computer.writeMemory(-1,1));

		assertFalse(computer.hasNewOutput());
		computer.setNewOutput(true);
		assertTrue(computer.hasNewOutput());

		assertTrue(computer.toStringInstructionSet().startsWith("name HLT opcode 0 operands 0\nname LDA opcode 1 operands 1\n"));

		computer.cram.setMemory(9,255);
		JTextArea jta=new JTextArea("memories:\n");
		computer.normalize(jta);
		String[] rows=jta.getText().split("\n");
		// The existing line, then two 256-location memories at 8 values a row. The FF written at
		// location 9 appears in the first block, so that block is cram.
		assertEquals(1+32+32,rows.length);
		assertEquals("08: 00 FF 00 00 00 00 00 00",rows[2]);
		assertEquals("F8: 00 00 00 00 00 00 00 00",rows[64]);

		// Clearing leaves only the simulator's own output, input and has-input entries, and drops
		// the memories and the instruction set.
		computer.clearComputer();
		assertEquals(List.of(computer.output,computer.input),computer.registerFile);
		assertEquals(List.of(computer.hasInput),computer.flagFile);
		assertNull(computer.ram);
		assertEquals("",computer.toStringInstructionSet());
	}

}
