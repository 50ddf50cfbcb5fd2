/*
 * Declares a public class with no fields or methods of its own.
 */
package me.kristian;

public class top10tostats
{
}
