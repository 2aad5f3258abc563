/*
 * Holds the instruction string and the MAC string returned for a card or OBU write. Both are plain
 * nullable strings with accessors and no checks.
 */
package com.app.library.remote.data.model.bean;

public class ObuOrCardWriteInfo {
    private String respInstructions; //返回的指令
    private String respMac; //返回的MAC

    public String getRespInstructions() {
        return respInstructions;
    }

    public String getRespMac() {
        return respMac;
    }

    public void setRespInstructions(String respInstructions) {
        this.respInstructions = respInstructions;
    }

    public void setRespMac(String respMac) {
        this.respMac = respMac;
    }

    @Override
    public String toString() {
        // Prints both values unmasked inside single quotes.
        return "ObuOrCardWriteInfo{" +
                "respInstructions='" + respInstructions + '\'' +
                ", respMac='" + respMac + '\'' +
                '}';
    }
}
