package schedule;

/**
 * Gson model of a match schedule reply.
 */
public class ScheduleResponse {
}
