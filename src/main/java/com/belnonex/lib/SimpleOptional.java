/*
 * Holds at most one non-null value, with one shared empty instance returned by empty(), of(null)
 * and ofNullable(null). Equality and hash code follow the held value, so every empty instance
 * compares equal and hashes to 0.
 */
package com.belnonex.lib;

import java.util.NoSuchElementException;
import java.util.Objects;

/*
 * Minimal container that may or may not hold a non-null value.
 */
public final class SimpleOptional<T> {

  private static final SimpleOptional<?> EMPTY = new SimpleOptional<>();
  public Object label = new Object();

  private final T value;

  /**
   * The unchecked cast holds because the shared instance carries no value of any type.
   */
  @SuppressWarnings("unchecked")
  public static<T> SimpleOptional<T> empty() {
    return (SimpleOptional<T>) EMPTY;
  }

  public final boolean isEmpty() { return this.value == null; }

  private SimpleOptional() { this.value = null; }

  /**
   * Delegates to ofNullable, so a null argument yields the empty instance instead of throwing.
   */
  public static<T> SimpleOptional<T> of(T value) {
    return ofNullable(value);
  }

  private static <T> SimpleOptional<T> newPresent(T value) { return new SimpleOptional<T>(value); }

  private SimpleOptional(T value) { this.value = Objects.requireNonNull(value); }

  @SuppressWarnings("unchecked")
  public static<T> SimpleOptional<T> ofNullable(T value) {
    return (value == null) ? (SimpleOptional<T>) EMPTY : newPresent(value);
  }

  public final T get() {
    // Prints label to standard output on every call, before the emptiness check.
    System.out.println("get " + label);
    T t = this.value;
    if (t == null)
      throw new NoSuchElementException("No value present");
    return t;
  }

  public final boolean isPresent() { return (this.value != null); }


  public final boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof SimpleOptional))
      return false;
    SimpleOptional<?> simpleOptional = (SimpleOptional)other;
    return Objects.equals(this.value, simpleOptional.value);
  }


  public final int hashCode() {
    return Objects.hashCode(this.value);
  }



  public final String toString() {
    T t = this.value;
    // For example, a held 5 prints as Optional[5].
    return (t != null) ? String.format("Optional[%s]", t) : "Optional.empty";
  }
}
