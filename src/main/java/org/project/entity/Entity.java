/*
 * Shared combat contract for players and enemies: attacks, damage, healing, mana and HP/MP
 * readouts.
 */
package org.project.entity;

public interface Entity {

  void attack(Entity target);

  void defend();

  void heal(int amount);

  void fillMana(int amount);

  void takeDamage(int amount);

  String getName();

  int getHp();

  int getMaxHP();

  int getMp();

  int getMaxMP();

  boolean isAlive();
}
