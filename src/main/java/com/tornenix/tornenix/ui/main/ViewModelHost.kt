/*
 * Empty interface that BaseViewModel implements and accepts as its optional host.
 */
package com.tornenix.tornenix.ui.main

interface ViewModelHost
