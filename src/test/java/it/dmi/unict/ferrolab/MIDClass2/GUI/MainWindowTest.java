package it.dmi.unict.ferrolab.MIDClass2.GUI;

import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class MainWindowTest {

    /** Building the window reads every text from UIStrings: a missing key throws. Needs a display (xvfb-run). */
    @Test
    public void buildsWithAllTexts() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                MainWindow w = new MainWindow();
                assertTrue(w.getTitle().startsWith("MIDClass2"));
                w.dispose();
            }
        });
    }
}
