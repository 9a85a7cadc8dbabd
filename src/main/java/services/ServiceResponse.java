package services;

/**
 * Gson model of a services list reply.
 */
public class ServiceResponse {
}
