/*
 * Builds a non-modal, fixed-size About dialog once and reuses it. display creates the single
 * instance on the first call, then shows it and brings it to the front. Both closing the window
 * and pressing Close only hide it, so later calls show the same window again. clean disposes it
 * and resets the field, so the next display builds a fresh dialog.
 */
package it.dmi.unict.ferrolab.MIDClass2.GUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * The "About" dialog: the program's name and what it does.
 * Only one instance exists; it is made on the first call to {@link #display()}.
 */
class AboutDialog extends JDialog {

    private static AboutDialog instance = null;

    private AboutDialog() {
        setTitle("About MIDClass2");
        setModal(false);
        setResizable(false);
        // Hiding rather than disposing on close keeps the single instance usable after the user
        // closes the window.
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);

        JLabel text = new JLabel("<html><h2>MIDClass2</h2>"
                + "<p>A rule-based classifier of microarray data.</p><br>"
                + "<p>It discretizes a gene expression matrix (genes by samples,<br>"
                + "each sample with its class), mines rules for each class,<br>"
                + "scores new samples against each class and cross-validates<br>"
                + "the classifier (k-fold or leave-one-out).</p></html>");
        text.setBorder(BorderFactory.createEmptyBorder(10, 15, 10, 15));

        JButton closeButton = new JButton("Close");
        closeButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                setVisible(false);
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(closeButton);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(text, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Pressing Enter triggers the Close button.
        getRootPane().setDefaultButton(closeButton);
        pack();
        // A null parent centers the dialog on the screen; pack must come first so the size is
        // known.
        setLocationRelativeTo(null);
    }

    /**
     * Shows the dialog, making it the first time.
     */
    public static void display() {
        if(instance == null) {
            instance = new AboutDialog();
        }
        instance.setVisible(true);
        instance.toFront();
    }

    /**
     * Disposes the dialog, if it was ever made.
     */
    public static void clean() {
        if(instance != null) {
            instance.dispose();
            // Resetting the field lets a later display build a new dialog instead of showing a
            // disposed one.
            instance = null;
        }
    }
}
