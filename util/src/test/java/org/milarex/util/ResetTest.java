/*
 * Checks that firing a Reset action built around a text area empties that area.
 */
package org.milarex.util;

import static org.junit.Assert.assertEquals;

import java.awt.event.ActionEvent;

import javax.swing.JTextArea;

import org.junit.Test;

public class ResetTest {

    @Test
    public void clearsTextWhenActionFires() {
        JTextArea area = new JTextArea("some text");
        new Reset(area).actionPerformed(new ActionEvent(area, ActionEvent.ACTION_PERFORMED, "Clear"));
        assertEquals("", area.getText());
    }
}
