import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The launcher: the copyright notice first, then a button that opens another simulator each click.
 */
class ComputerSimulatorTest{

	static long openSimulators(){
		return Arrays.stream(Window.getWindows()).filter(w->w instanceof ComputerSimulatorFrame&&w.isDisplayable()).count();
	}

	@Test
	@Timeout(30)
	void noticeThenLauncherOpensASimulatorEachClick() throws Exception{
		ComputerSimulator[] launcher=new ComputerSimulator[1];
		SwingUtilities.invokeLater(()->launcher[0]=new ComputerSimulator());
		JDialog notice=null;
		while(notice==null){
			Thread.sleep(50);
			for(Window w:Window.getWindows()){
				if(w instanceof JDialog&&w.isShowing())notice=(JDialog)w;
			}
		}
		assertEquals(ComputerSimulator.copyrightNotice,((JOptionPane)notice.getContentPane().getComponent(0)).getMessage());
		// Disposed on the event thread, inside the notice's modal loop; the launcher is built once
		// that loop has ended.
		SwingUtilities.invokeAndWait(notice::dispose);
		SwingUtilities.invokeAndWait(()->{});

		assertEquals("Jordan's Computer Simulator",launcher[0].getTitle());
		JButton newSimulator=(JButton)launcher[0].getContentPane().getComponent(0);
		assertEquals("New Computer Simulator 1.1.18",newSimulator.getText());
		long before=openSimulators();
		newSimulator.doClick();
		newSimulator.doClick();
		assertEquals(before+2,openSimulators());
		for(Window w:Window.getWindows())w.dispose();
	}

}
