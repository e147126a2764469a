/*
 * Request body for a gold award; the tests show it serialised as baseFunctionId, score and
 * multiple.
 */
package com.junyue.novel.sharebean;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The body of a gold request: the function that earned it, the score, and its multiple.
 */
public class NewAddGold {
    private final int baseFunctionId;
    private final Integer score;
    private final int multiple;

    public NewAddGold(int baseFunctionId, Integer score, int multiple) {
        this.baseFunctionId = baseFunctionId;
        this.score = score;
        this.multiple = multiple;
    }

    /**
     * Callers' form with default arguments: bit 2 of mask gives multiple its default, 1.
     */
    public NewAddGold(int baseFunctionId, Integer score, int multiple, int mask, DefaultConstructorMarker marker) {
        // Example: new NewAddGold(3, 10, 0, 4, null) gives multiple 1; with mask 0 the passed
        // multiple is kept. Other bits of mask are ignored.
        this(baseFunctionId, score, (mask & 4) != 0 ? 1 : multiple);
    }
}
