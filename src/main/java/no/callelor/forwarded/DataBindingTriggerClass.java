package no.callelor.forwarded;

/**
 * Empty class used to trigger generation of DataBinding code.
 */
public class DataBindingTriggerClass {
}
