/*
 * Builds the list of seven dashboard entries, each pairing a numeric id with a title string
 * resource, a description string resource and a drawable icon. Callers reach it through the
 * companion object without creating an instance, and each call builds a fresh list.
 */
package com.example.earthepisode.Activities.DashBoard

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import models.DashboardModule

/**
 * Holds no state; the companion function is its only member.
 */
class DashboardModules {

    companion object{
        /**
         * Returns a new mutable ArrayList on every call, so a caller that changes its copy leaves
         * later calls unaffected.
         */
        fun getListOfModules(): ArrayList<DashboardModule> {
            val listOfDashboardItems = arrayListOf<DashboardModule>()
            // Entries are added in id order 1 through 7, so index i holds id i + 1 (index 0 holds
            // id 1).
            listOfDashboardItems.add(
                DashboardModule(
                    1,
                    R.string.gps_camera,
                    R.string.gps_camera_description,
                    R.drawable.gps_camera_new_icon
                )
            )
            listOfDashboardItems.add(
                DashboardModule(
                    2,
                    R.string.famous_landmarks,
                    R.string.famous_landmarks_description,
                    R.drawable.land_mark_new_icon
                )
            )
            listOfDashboardItems.add(
                DashboardModule(
                    3,
                    R.string.coordinates_converter,
                    R.string.coordinates_converter_description,
                    R.drawable.coordinates_converter_new_icon
                )
            )
            listOfDashboardItems.add(
                DashboardModule(
                    4,
                    R.string.earth_events,
                    R.string.earth_event_description,
                    R.drawable.earth_event_new_icon
                )
            )
            listOfDashboardItems.add(
                DashboardModule(
                    5,
                    R.string.navigation,
                    R.string.navigation_description,
                    R.drawable.navigation_new_icon
                )
            )
            listOfDashboardItems.add(
                DashboardModule(
                    6,
                    R.string.above_the_earth,
                    R.string.above_the_earth_description,
                    R.drawable.above_the_earth_new_icon
                )
            )

            // The last entry takes id 7; a new entry appended after it would take id 8 to keep ids
            // unique and consecutive.
            listOfDashboardItems.add(
                DashboardModule(
                    7,
                    R.string.gps_tools,
                    R.string.gps_tools_description,
                    R.drawable.gps_tools_new_icon
                )
            )

            return listOfDashboardItems
        }
    }
}
