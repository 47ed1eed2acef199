package it.dmi.unict.ferrolab.MIDClass2.GUI;

import javax.swing.SwingUtilities;

/**
 * Starts MIDClass2: opens the main window on the Swing event thread.
 */
public class Main {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                new MainWindow().setVisible(true);
            }
        });
    }
}
