/* Stand-in for SecVerify's login result (see SecVerify): the carrier's token for the SIM's number. */
package com.mob.secverify.datatype;

public class VerifyResult {
    public final String token, opToken, operator;

    public VerifyResult(String token, String opToken, String operator) {
        this.token = token;
        this.opToken = opToken;
        this.operator = operator;
    }
}
