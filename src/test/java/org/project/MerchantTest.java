/*
 * Shops with a scripted Scanner through Merchant.visit, as Game hands it its own reader.
 */
package org.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.jupiter.api.Test;
import org.project.entity.players.Knight;
import org.project.item.consumables.Flask;
import org.project.item.weapons.GreatAxe;

class MerchantTest {

    @Test
    void buysEquipsRepairsRefusesWhenShortAndLeaves() {
        Knight knight = new Knight("Sir");
        knight.addCoins(20 + 80 + 15 + 10);
        for (int i = 0; i < 25; i++) {
            knight.takeDamage(5); // wears the Knight Plate out, one point of HP a hit
        }
        Scanner answers = new Scanner("1\n3\n4\n2\n5\nafter\n");

        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
            new Merchant(answers).visit(knight);
        } finally {
            System.setOut(out);
        }

        assertEquals(1, knight.getInventory().size());
        assertInstanceOf(Flask.class, knight.getInventory().get(0));
        assertInstanceOf(GreatAxe.class, knight.getWeapon());
        assertTrue(buffer.toString(StandardCharsets.UTF_8).contains("Not enough coins!"));
        assertEquals(10, knight.getCoins());
        assertEquals("after", answers.nextLine());
        // Repaired, the plate takes its 4 defense off again: 25 - (5 - 4).
        knight.takeDamage(5);
        assertEquals(24, knight.getHp());
    }
}
