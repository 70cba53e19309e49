/*
 * Demonstrates the shop database: main prints the item table as insert statements, adds a row with
 * a prepared statement, and prints the table again. It then loads that text into a text area and
 * fires a Reset action on it to show the area cleared.
 */
package org.milarex.example;

import java.awt.event.ActionEvent;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.swing.JTextArea;

import org.milarex.util.Dibi;
import org.milarex.util.Random;
import org.milarex.util.Reset;
import org.milarex.util.note.Nn;
import org.milarex.util.note.Range;
import org.milarex.util.note.RetNn;

// The library's caller: a shop whose database and script shop.sql sit in example/.
public class Shop extends Dibi {

    public Shop() {
        super("example/", "shop", "shop", "secret");
    }

    @RetNn
    public String dump() {
        return getData("item");
    }

    public void add(@Nn String name, @Range(min = 0, max = 99) int qty) throws SQLException {
        // The two values fill the item columns in table order.
        PreparedStatement ps = getConnection().prepareStatement("insert into item values(?, ?)");
        ps.setString(1, name);
        ps.setInt(2, qty);
        ps.executeUpdate();
    }

    public static void main(String[] args) throws SQLException {
        Shop shop = new Shop();
        System.out.print(shop.dump());
        // nextInt(100) yields 0 to 99, the same bounds that the Range mark on qty declares.
        shop.add("plum", Random.getRandom().nextInt(100));
        String dump = shop.dump();
        System.out.println("after add:");
        System.out.print(dump);
        JTextArea area = new JTextArea(dump);
        new Reset(area).actionPerformed(new ActionEvent(area, ActionEvent.ACTION_PERFORMED, "Clear"));
        System.out.println("after Clear: '" + area.getText() + "'");
    }
}
