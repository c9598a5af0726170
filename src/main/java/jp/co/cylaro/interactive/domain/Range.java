/*
 * Inclusive range check by compareTo, where includes is true when lesserEqual <= value <=
 * greaterEqual. For example, Range(1, 5) accepts 1 and 5 and rejects 6.
 */
package jp.co.cylaro.interactive.domain;

public class Range<T extends Comparable> {
    private T lesserEqual;
    private T greaterEqual;

    public Range(T lesserEqual, T greaterEqual) {
        this.lesserEqual = lesserEqual;
        this.greaterEqual = greaterEqual;
    }

    public boolean includes(T value) {
        return lesserEqual.compareTo(value) <= 0 && value.compareTo(greaterEqual) <= 0;
    }

    @Override
    public String toString() {
        return "lesserEqual[" + lesserEqual + "],greaterEqual[" + greaterEqual + "]";
    }
}
