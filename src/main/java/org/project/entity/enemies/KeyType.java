/*
 * The three keys to the Dragon's lair, one per regular enemy kind; declaration order is the order
 * of the key progress line.
 */
package org.project.entity.enemies;

public enum KeyType {
  GOBLIN("Goblin Key"),
  SKELETON("Skeleton Key"),
  VAMPIRE("Vampire Key");

  private final String displayName;

  KeyType(String displayName) {
    this.displayName = displayName;
  }

  public String getDisplayName() {
    return displayName;
  }
}
