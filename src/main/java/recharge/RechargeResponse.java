package recharge;

/**
 * Gson model of one content item (v2/contents/{id}) when only its arrival matters.
 */
public class RechargeResponse {
}
