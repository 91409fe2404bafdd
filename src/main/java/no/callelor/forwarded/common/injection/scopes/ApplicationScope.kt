package no.callelor.forwarded.common.injection.scopes

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Application scope for dependency injection
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
