/*
 * Holds a coin count and a points range, points_min to points_max, as plain ints; Video carries
 * one in its points field. Nothing checks that points_min stays at or below points_max.
 */
package com.eldelio.model;

import java.io.Serializable;

public class MyPointCoin implements Serializable {
    private int coins;
    private int points_max;
    private int points_min;

    public int getCoins() {
        return this.coins;
    }

    public int getPoints_max() {
        return this.points_max;
    }

    public int getPoints_min() {
        return this.points_min;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setPoints_max(int points_max) {
        this.points_max = points_max;
    }

    public void setPoints_min(int points_min) {
        this.points_min = points_min;
    }
}
