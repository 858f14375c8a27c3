/*
 * Groups the JMDGRPUNIT, Amount and Percnt strings for read-back through getters; unlike the
 * sibling holders it is not Serializable, so ObjectOutputStream rejects it.
 */
package com.eldenex.Class;

public class JmdData
{
    String JMDGRPUNIT;
    String Amount;
    String Percnt;

    public  JmdData(String JMDGRPUNIT, String Amount, String Percnt) {
        this.JMDGRPUNIT = JMDGRPUNIT;
        this.Amount = Amount;
        this.Percnt = Percnt;
    }

    public String getJMDGRPUNIT() {   return JMDGRPUNIT; }

    public String getAmount() { return Amount;   }

    public String getPercnt() {    return Percnt;  }
}
