/*
 * A mutable key and value pair; either field may be null because both are reference types and
 * nothing checks them.
 */
package com.dradenex.coloring.crossstitch.model;

public final class GameState {
   private String key;
   private Integer value;

   public GameState(String key, Integer value) {
      this.key = key;
      this.value = value;
   }

   public final String getKey() {
      return this.key;
   }

   public final Integer getValue() {
      return this.value;
   }

   public final void setKey(String key) {
      this.key = key;
   }

   public final void setValue(Integer value) {
      this.value = value;
   }
}
