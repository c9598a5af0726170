/*
 * Empty class with no members, fields or behaviour of its own.
 */
package jp.co.renmeto.tvapp;

public class DataBindingTriggerClass {
}
