/*
 * Abstract base that adds no members of its own to b5_2.
 */
package app.measurement;

import o7.b5_2;

public abstract class MeasurementApiBase implements b5_2 {
}
