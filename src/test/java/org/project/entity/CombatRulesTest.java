/*
 * The rules of a hit: defend, armor and its wear, the Dragon's fire and the enemies' own traits.
 */
package org.project.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.project.entity.enemies.Dragon;
import org.project.entity.enemies.Skeleton;
import org.project.entity.enemies.Vampire;
import org.project.entity.players.Assassin;
import org.project.entity.players.Knight;

/**
 * Each test builds fresh heroes and enemies, calls defend, takeDamage, attack or specialAbility
 * directly, and checks HP afterward. A Knight starts at 50 HP with a 4-defense plate.
 */
class CombatRulesTest {

  @Test
  void defendQuartersThenArmorSubtractsAndWearsOut() {
    Knight knight = new Knight("Sir");
    knight.defend();
    knight.takeDamage(40); // 40 / 4 - 4
    assertEquals(44, knight.getHp());
    // Leaves 43: even a fully absorbed hit costs at least 1 HP, and the defend stance has already
    // lapsed.
    knight.takeDamage(3); // fully absorbed, yet 1 lands
    assertEquals(43, knight.getHp());
    // Each 5-damage hit loses 1 after the plate's 4, so 43 - 23 = 20, with the plate now taking
    // its 25th hit.
    for (int i = 0; i < 23; i++) {
      knight.takeDamage(5);
    }
    assertEquals(20, knight.getHp());
    knight.takeDamage(5); // 25 hits wore the plate out
    assertEquals(15, knight.getHp());
  }

  @Test
  void dragonFireSkipsDefendAndArmorButNotADodge() {
    Knight knight = new Knight("Sir");
    knight.defend();
    new Dragon().attack(knight);
    // 50 - 26, the same loss the Dragon deals an undefended hero, so neither quartering nor armor
    // applied.
    assertEquals(24, knight.getHp());

    Assassin assassin = new Assassin("Shade");
    assassin.specialAbility(new Dragon());
    new Dragon().attack(assassin);
    // Still at full 45 HP because the vanish made the fire miss.
    assertEquals(45, assassin.getHp());
  }

  @Test
  void skeletonRevivesOnceAndVampireHealsByHalfItsDamage() {
    Skeleton skeleton = new Skeleton();
    skeleton.takeDamage(40);
    assertEquals(20, skeleton.getHp());
    // The revive is spent, so this hit kills.
    skeleton.takeDamage(20);
    assertFalse(skeleton.isAlive());

    Vampire vampire = new Vampire();
    vampire.takeDamage(20);
    Knight knight = new Knight("Sir");
    vampire.attack(knight);
    assertEquals(33, vampire.getHp());
    // The Knight loses 7 (50 - 43), and the Vampire heals by half of what it dealt.
    assertEquals(43, knight.getHp());
    assertTrue(knight.isAlive());
  }
}
