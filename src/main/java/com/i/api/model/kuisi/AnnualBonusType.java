/*
 * Maps integer bonus-timing codes to enum constants, each carrying a display label; getType scans
 * the constants for a matching code, and the setters change the shared constant for every user.
 */
package com.i.api.model.kuisi;

public enum AnnualBonusType
{
    UNKnownYear(0,"未知"),//未知
    BeforeYear(1,"年前"),//年前
    AfterYear(2,"年后"),//年后
    MiddelYear(3,"年后");

    private int value;
    private String name;
    
    AnnualBonusType(int value, String name) {
        this.value=value;
        this.name=name;
    }
    
    /**
     * A linear search over values() that returns null for any code with no constant, such as 4 or
     * -1.
     */
    static AnnualBonusType getType(int i) {
        for(AnnualBonusType type: values()) {
            if(type.value==i)
                return type;
        }
        return null;
    }

    public final String getName(){
        return this.name;
    }
    public final int getValue(){
        return this.value;
    }

    public final void setName(String name){
        this.name=name;
    }
    public final void setValue(int value) {
        this.value = value;
    }

}
