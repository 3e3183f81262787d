/*
 * Declares an empty view model, built on BaseViewModel, that takes a course source.
 */
package app.journey.viewmodel

import app.network.api.CourseRemoteSource
import app.viewmodel.BaseViewModel

class CourseJourneyViewModel(courseApi: CourseRemoteSource) : BaseViewModel()
