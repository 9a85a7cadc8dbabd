package com.galnovo.umniah.models;

import java.io.Serializable;

/**
 * A user's prediction for a match, handed to the expectation details screen in a Bundle.
 */
public class MatchExpectation implements Serializable {
}
