package com.eldelio.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so order_product must hold a Serializable List implementation such as ArrayList
 * for a whole order to serialize. OrderProduct elements already implement Serializable.
 */
public class ShowOrders implements Serializable {
    private int amount;
    private String create_time;
    private int fact;
    private String id;
    private String misc_desc;
    private List<OrderProduct> order_product;
    private int pay_type;
    private String receiver;
    /**
     * Named ret_state, while OrderProduct uses ret_stat; the two spellings are distinct names, not
     * aliases.
     */
    private int ret_state;
    private int retrieve;
    private int status;
    private String user;

    public int getAmount() {
        return this.amount;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public int getFact() {
        return this.fact;
    }

    public String getId() {
        return this.id;
    }

    public String getMisc_desc() {
        return this.misc_desc;
    }

    public List<OrderProduct> getOrder_product() {
        return this.order_product;
    }

    public int getPay_type() {
        return this.pay_type;
    }

    public String getReceiver() {
        return this.receiver;
    }

    public int getRet_state() {
        return this.ret_state;
    }

    public int getRetrieve() {
        return this.retrieve;
    }

    public int getStatus() {
        return this.status;
    }

    public String getUser() {
        return this.user;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setMisc_desc(String misc_desc) {
        this.misc_desc = misc_desc;
    }

    public void setOrder_product(List<OrderProduct> order_product) {
        this.order_product = order_product;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setRet_state(int ret_state) {
        this.ret_state = ret_state;
    }

    public void setRetrieve(int retrieve) {
        this.retrieve = retrieve;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser(String user) {
        this.user = user;
    }

    /**
     * order_product prints through List.toString, and OrderProduct has no toString, so each item
     * appears as class name plus hash code. Null strings print as 'null' inside the quotes, and a
     * null list prints as null.
     */
    public String toString() {
        return "ShowOrders{id='" + this.id + '\'' + ", user='" + this.user + '\'' + ", receiver='" + this.receiver + '\'' + ", amount=" + this.amount + ", pay_type=" + this.pay_type + ", retrieve=" + this.retrieve + ", fact=" + this.fact + ", create_time='" + this.create_time + '\'' + ", misc_desc='" + this.misc_desc + '\'' + ", ret_state=" + this.ret_state + ", status=" + this.status + ", order_product=" + this.order_product + '}';
    }
}
