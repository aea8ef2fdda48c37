// Stand-in for the maker's runtime: interceptors are plain markers here.
package aws.smithy.kotlin.runtime.http.interceptors

public interface HttpInterceptor
