/*
 * Empties the text of the component given at construction whenever any action event reaches this
 * listener; the event itself is ignored.
 */
package org.milarex.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.text.JTextComponent;

public class Reset implements ActionListener {
    private JTextComponent area;

    public Reset(JTextComponent area) {
        this.area = area;
    }

    public void actionPerformed(ActionEvent e) {
        area.setText("");
    }
}
