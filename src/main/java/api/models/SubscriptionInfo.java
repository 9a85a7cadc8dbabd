package api.models;

/**
 * The msisdn_info reply read by the landing screen; the same keys as SubscriberDetails.
 */
public class SubscriptionInfo extends SubscriberDetails {
}
