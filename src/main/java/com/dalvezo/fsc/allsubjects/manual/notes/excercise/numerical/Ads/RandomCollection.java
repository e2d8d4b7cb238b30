package com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Ads;

import java.util.NavigableMap;
import java.util.Random;
import java.util.TreeMap;

/**
 * Draws one of its values at random, each as often as its weight.
 */
public class RandomCollection {
    private final NavigableMap<Double, Object> map = new TreeMap<>();
    private final Random random = new Random();
    private double total = 0;

    public RandomCollection add(double weight, Object result) {
        // A value without weight is never drawn, and must not replace the one before it.
        if (weight <= 0) {
            return this;
        }
        total += weight;
        map.put(total, result);
        return this;
    }

    public Object next() {
        double value = random.nextDouble() * total;
        return map.higherEntry(value).getValue();
    }
}
