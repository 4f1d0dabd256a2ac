/*
 * Event object that carries one SupportFragment reference, stored in a public field by its
 * constructor.
 */
package com.ralterel.maike.youDeliver.event;

import me.yokeyword.fragmentation.SupportFragment;

public class StartBrotherEvent {
    public SupportFragment targetFragment;

    public StartBrotherEvent(SupportFragment fragment) {
        this.targetFragment = fragment;
    }
}
