/*
 * Highest-HP player class, whose special hits for 2.5 times attack power and then heals the
 * caster.
 */
package org.project.entity.players;

import org.project.entity.Entity;
import org.project.item.armors.Robe;
import org.project.item.weapons.Staff;
import org.project.util.ConsoleColors;

public class Wizard extends Player {

  public Wizard(String name) {
    super(name, 65, 45, 5, new Staff(), new Robe());
  }

  @Override
  public String getClassName() {
    return "Wizard";
  }

  @Override
  public String getSpecialName() {
    return "Arcane Blast";
  }

  @Override
  public void specialAbility(Entity target) {
    spendMana(SPECIAL_COST);
    System.out.println(ConsoleColors.purple("🔮 " + name + " channels an ARCANE BLAST! " +
        ConsoleColors.blue("(-" + SPECIAL_COST + " Mana)")));
    // Truncated: attack power 10 gives 25, before any pending crit in dealDamage.
    dealDamage(target, (int) (getAttackPower() * 2.5));
    // A quarter of current max HP, truncated: 65 gives 16, and heal caps HP at the maximum.
    int lifeReturn = (int) (getMaxHP() * 0.25);
    heal(lifeReturn);
    System.out.println(ConsoleColors.green("🌿 The spell's energy restores " + lifeReturn + " HP to " + name + " (" + getHp() + "/" + getMaxHP() + ")."));
  }
}
