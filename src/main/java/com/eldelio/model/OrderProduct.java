/*
 * Holds one line of an order as serializable data, and ShowOrders collects these in its
 * order_product list. Every field is set and read on its own. No setter checks ranges, keeps
 * amount, price, number and fact consistent with one another, or interprets a status value.
 */
package com.eldelio.model;

import java.io.Serializable;

public class OrderProduct implements Serializable {
    private int amount;
    private String create_time;
    private int fact;
    /**
     * An int here, while ShowOrders identifies a whole order by a String id.
     */
    private int id;
    /**
     * Serializing an OrderProduct whose info is non-null also serializes this MyInfo, so MyInfo
     * must be Serializable for that to succeed.
     */
    private MyInfo info;
    private int number;
    private int op_type;
    private String order;
    private int price;
    private int ret_stat;
    private int retrieve;
    private int status;
    private String work_id;

    public int getAmount() {
        return this.amount;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public int getFact() {
        return this.fact;
    }

    public int getId() {
        return this.id;
    }

    public MyInfo getInfo() {
        // Returns the stored MyInfo itself, not a copy, so changes made through it show up in this
        // object; it is null until setInfo is called.
        return this.info;
    }

    public int getNumber() {
        return this.number;
    }

    public int getOp_type() {
        return this.op_type;
    }

    public String getOrder() {
        return this.order;
    }

    public int getPrice() {
        return this.price;
    }

    public int getRet_stat() {
        return this.ret_stat;
    }

    public int getRetrieve() {
        return this.retrieve;
    }

    public int getStatus() {
        return this.status;
    }

    public String getWork_id() {
        return this.work_id;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setFact(int fact) {
        this.fact = fact;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInfo(MyInfo info) {
        this.info = info;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOp_type(int op_type) {
        this.op_type = op_type;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRet_stat(int ret_stat) {
        this.ret_stat = ret_stat;
    }

    public void setRetrieve(int retrieve) {
        this.retrieve = retrieve;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWork_id(String work_id) {
        this.work_id = work_id;
    }
}
