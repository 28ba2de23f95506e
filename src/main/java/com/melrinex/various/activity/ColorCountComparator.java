/*
 * Compares colour-tally entries by count alone, ascending; names play no part, so equal counts
 * compare as equal.
 */
package com.melrinex.various.activity;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders colour tallies from the smallest count to the largest, so the largest comes last.
 */
public class ColorCountComparator implements Comparator<Map.Entry<String, Integer>> {

	@Override
	public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
		return o1.getValue().compareTo(o2.getValue());
	}
}
