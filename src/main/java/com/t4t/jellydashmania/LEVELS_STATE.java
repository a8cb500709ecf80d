/*
 * Five states a level can be in, from CLOSE through STAR_3.
 */
package com.t4t.jellydashmania;

public enum LEVELS_STATE { CLOSE, OPEN, STAR_1, STAR_2, STAR_3 }
